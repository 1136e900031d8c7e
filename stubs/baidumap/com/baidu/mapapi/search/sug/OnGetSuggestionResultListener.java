package com.baidu.mapapi.search.sug;

/** Stand-in for the Baidu search SDK's OnGetSuggestionResultListener (no registry serves that SDK). */
public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
