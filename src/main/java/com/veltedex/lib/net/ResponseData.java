package com.veltedex.lib.net;

/**
 * The data of one answered request, as HttpResponseListener.onResult hands it on.
 */
public class ResponseData<T> {

    public T mObject;

    public ResponseData(T mObject) {
        this.mObject = mObject;
    }

    public T getmObject() {
        return mObject;
    }
}
