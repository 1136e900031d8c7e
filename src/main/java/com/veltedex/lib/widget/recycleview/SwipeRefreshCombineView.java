/*
 * A SwipeRefreshLayout that inflates a RecyclerView into itself and drives it from a
 * caller-supplied SRRVAdapter. The pull gesture calls the adapter's onRefresh. Reaching the last
 * row while scrolling, or tapping the footer row, calls its onLoadMore. The inner RVAdapter wraps
 * the SRRVAdapter, adding an empty row when there is no data and a footer row when isShowMore is
 * true, and passes ordinary rows through. The isLoadingMore flag is shared by the load-more
 * methods and the footer holder. The RecyclerView adapter is only created on the first
 * notifyDataChanged, capturing the SRRVAdapter set at that moment, so setSRRVAdapter must come
 * first.
 */
package com.veltedex.lib.widget.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.veltedex.lib.widget.R;

public class SwipeRefreshCombineView extends SwipeRefreshLayout {
    private RecyclerView mRecycleView = null;
    private SRRVAdapter mSRRVAdapter;
    /**
     * True from startLoadMoreUI until stopLoadMoreUI; it blocks repeat load requests and makes the
     * footer show its loading view.
     */
    private boolean isLoadingMore;

    public SwipeRefreshCombineView(Context context) {
        super(context);
        initData(context);
    }

    public SwipeRefreshCombineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context);
    }

    private void initData(final Context context) {
        // With attachToRoot true the inflater adds the layout to this view and returns this, so
        // findViewById searches the newly added children.
        View inflateView = LayoutInflater.from(context).inflate(R.layout.widget_combine_refresh_recycleview, this, true);
        mRecycleView = inflateView.findViewById(R.id.list_rv);
        // Scroll-triggered loading reads positions only when the manager is a LinearLayoutManager.
        mRecycleView.setLayoutManager(new LinearLayoutManager(context));

        setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);
        setProgressBackgroundColorSchemeResource(android.R.color.white);
        // The pull gesture switches the spinner on by itself; the adapter's onRefresh starts the
        // reload and the caller ends it with stopRefreshUI.
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mSRRVAdapter != null) {
                    mSRRVAdapter.onRefresh();
                }
            }
        });

        OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastIte) {
                // The counts are ignored; routing through startLoadMoreUI gives scrolling and the
                // footer tap the same isLoadingMore guard.
                startLoadMoreUI();
            }
        };

        mRecycleView.addOnScrollListener(mOnLoadMoreListener);
    }

    public SRRVAdapter getSRRVAdapter() {
        return mSRRVAdapter;
    }

    public void setSRRVAdapter(SRRVAdapter SRRVAdapter) {
        mSRRVAdapter = SRRVAdapter;
    }

    public void startRefreshUI() {
        // Calls setRefreshing only when the state actually changes; stopRefreshUI does the same
        // for the off state.
        if(!isRefreshing()) {
            setRefreshing(true);
        }
    }

    public void stopRefreshUI() {
        if(isRefreshing()) {
            setRefreshing(false);
        }
    }

    /**
     * isLoadingMore switches the footer to its loading view on the rebind below. While a load is
     * running, until stopLoadMoreUI, further calls do nothing.
     */
    public void startLoadMoreUI() {
        if(isLoadingMore) {
            return;
        }
        if(mSRRVAdapter != null) {
            // The flag is set only after onLoadMore returns, so a stopLoadMoreUI made
            // synchronously inside onLoadMore is overwritten; the load must be ended later.
            mSRRVAdapter.onLoadMore();
        }
        isLoadingMore = true;
        notifyDataChanged();
    }

    public void stopLoadMoreUI() {
        isLoadingMore = false;
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        // The RVAdapter is created here on first use; until then the list has no adapter and shows
        // nothing.
        RecyclerView.Adapter adapter = mRecycleView.getAdapter();
        if (adapter == null) {
            adapter = new RVAdapter(mSRRVAdapter);
            mRecycleView.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    public class RVAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        private SRRVAdapter srrvAdapter;
        public RVAdapter(SRRVAdapter srrvAdapter) {
            this.srrvAdapter = srrvAdapter;
        }

        private int TYPE_EMPTY = 0;
        private int TYPE_NORMAL = 1;
        private int TYPE_MORE = 2;

        @Override
        public int getItemViewType(int position) {
            // The empty check comes first: with 3 items and the footer on, the count is 4 and
            // position 3 is TYPE_MORE; with 0 items and the footer on, position 0 is TYPE_EMPTY.
            if (getDataSize() <= 0) {
                return TYPE_EMPTY;
            } else if (isShowMore() && position == getItemCount() - 1) {
                return TYPE_MORE;
            } else {
                return TYPE_NORMAL;
            }
        }

        public boolean isShowMore() {
            if (srrvAdapter != null) {
                return srrvAdapter.isShowMore();
            }
            return false;
        }

        public int getDataSize() {
            if (srrvAdapter != null) {
                return srrvAdapter.getDataSize();
            }
            return 0;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if(viewType == TYPE_EMPTY){
                return createEmptyViewHolder(parent, viewType);
            } else if(viewType == TYPE_MORE){
                return createMoreViewHolder(parent, viewType);
            }else{
                return createNormalViewHolder(parent, viewType);
            }
        }

        private BaseViewHolder createEmptyViewHolder(ViewGroup parent, int viewType) {
            return new EmptyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_combine_item_empty, parent, false));
        }

        private BaseViewHolder createMoreViewHolder(ViewGroup parent, int viewType) {
            return new MoreHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_combine_item_more, parent, false));
        }

        private BaseViewHolder createNormalViewHolder(ViewGroup parent, int viewType) {
            // viewType is always TYPE_NORMAL (1) here, and srrvAdapter is non-null on this path
            // because a null one reports size 0, so no row is ever normal.
            return srrvAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int pos) {
            if(holder.getItemViewType() == TYPE_NORMAL){
                // pos is the data index directly, since the footer row is last and the empty row
                // appears only when there is no data.
                srrvAdapter.onBindViewHolder(holder, pos);
            } else {
                holder.setupData(pos);
            }
        }

        @Override
        public int getItemCount() {
            // The footer adds one row; with no data and the footer off the count is 0, so the
            // empty layout appears only when isShowMore is true.
            if(isShowMore()){
                return getDataSize() + 1;
            }else{
                return getDataSize();
            }
        }

        //空布局
        class EmptyHolder extends BaseViewHolder {
            public EmptyHolder(View itemView) {
                super(itemView);
            }
        }

        class MoreHolder extends BaseViewHolder implements View.OnClickListener {
            private TextView tv_more;
            private LinearLayout ll_loading;

            public MoreHolder(View itemView) {
                super(itemView);
                tv_more = (TextView) itemView.findViewById(R.id.tv_more);
                itemView.setOnClickListener(this);
                ll_loading = (LinearLayout) itemView.findViewById(R.id.ll_loading);
            }

            @Override
            public void setupData(int pos) {
                // Reads the outer view's flag at bind time; stopLoadMoreUI rebinds, which turns
                // the footer back to its "more" text.
                if(isLoadingMore){
                    //正在加载更多
                    setLoading();
                }else{
                    setMore();
                }
            }

            private void setMore(){
                tv_more.setVisibility(View.VISIBLE);
                ll_loading.setVisibility(View.GONE);
            }

            private void setLoading(){
                tv_more.setVisibility(View.GONE);
                ll_loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClick(View v) {
                // Tapping the footer requests more data, subject to the same guard as scrolling.
                startLoadMoreUI();
            }
        }
    }

    private abstract class OnLoadMoreListener extends RecyclerView.OnScrollListener {
        private int countItem = 0;
        private int lastItem = 0;
        private boolean isScrolled = false;
        private boolean isAllScreen = false;
        private RecyclerView.LayoutManager layoutManager = null;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Dragging or settling arms loading and idle disarms it, so onScrolled calls that
            // happen without the user scrolling do not load.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                isScrolled = true;
                isAllScreen = true;
            } else {
                isScrolled = false;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                layoutManager = recyclerView.getLayoutManager();
                countItem = layoutManager.getItemCount();
                // With 10 rows, loading fires once row 9 is fully on screen; onScrolled repeats
                // during a fling, and the isLoadingMore guard keeps that to one request.
                lastItem = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
            }

            if (isScrolled && countItem != lastItem && lastItem == countItem - 1) {
                onLoading(countItem, lastItem);
            }
        }

        protected abstract void onLoading(int countItem, int lastItem);
    }

    /**
     * Contract the host implements: data size, footer visibility, creation and binding of ordinary
     * rows, and the refresh and load-more callbacks.
     */
    public interface SRRVAdapter<T extends BaseViewHolder> {
        void onRefresh();
        void onLoadMore();
        boolean isShowMore();
        int getDataSize();
        T onCreateViewHolder(ViewGroup parent, int viewType);
        void onBindViewHolder(T holder, int position);
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder{

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Hook for rows the host does not bind; the footer holder overrides it to pick its view.
         */
        public void setupData(int pos){
            //do nothing;
        }
    }

    /**
     * With these defaults, size 0 and the footer off give a count of zero, so subclasses override
     * getDataSize to show rows; onRefresh and onLoadMore do nothing unless overridden.
     */
    public static abstract class SSRVAdapterImpl<T extends BaseViewHolder> implements SRRVAdapter<T> {
        @Override
        public void onRefresh() {}

        @Override
        public void onLoadMore() {}

        @Override
        public boolean isShowMore(){
            return false;
        }

        @Override
        public int getDataSize(){
            return 0;
        }

        @Override
        public abstract T onCreateViewHolder(ViewGroup parent, int viewType);

        @Override
        public abstract void onBindViewHolder(T holder, int position);
    }
}
