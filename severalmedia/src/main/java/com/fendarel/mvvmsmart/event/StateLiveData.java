package com.fendarel.mvvmsmart.event;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * LiveData that also carries the state of the request behind it (idle, loading or failed), so a
 * screen can observe the state next to the data.
 */
public class StateLiveData<T> extends MutableLiveData<T> {

    public enum State {
        IDLE, LOADING, ERROR
    }

    private final MutableLiveData<State> state = new MutableLiveData<>(State.IDLE);

    public LiveData<State> getState() {
        return state;
    }

    public void postLoading() {
        state.postValue(State.LOADING);
    }

    public void postError() {
        state.postValue(State.ERROR);
    }

    public void postIdle() {
        state.postValue(State.IDLE);
    }
}
