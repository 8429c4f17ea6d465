package com.normenia.global;

import android.app.Activity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A Retrofit callback that hands on the reply's body, and shows a failure as a toast. */
public abstract class Reply<T> implements Callback<T> {

    private final Activity activity;

    public Reply(Activity activity) {
        this.activity = activity;
    }

    public abstract void onReply(T body);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.body() != null) onReply(response.body());
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        MyFunctions.toastShort(activity, t.getMessage());
    }
}
