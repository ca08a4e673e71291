package com.fendarel.mvvmsmart.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * View model base. Requests pass it to doOnSubscribe(this), so every subscription is collected
 * here and disposed when the view model is cleared.
 */
public class BaseViewModelMVVM extends AndroidViewModel implements Consumer<Disposable> {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModelMVVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void accept(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }

    /**
     * The view model class named as the second type argument of a base screen
     * (e.g. {@code LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel>}).
     */
    @SuppressWarnings("unchecked")
    static <VM extends BaseViewModelMVVM> Class<VM> typeArgumentOf(Class<?> screen) {
        for (Class<?> c = screen; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (args.length > 1 && args[1] instanceof Class
                        && BaseViewModelMVVM.class.isAssignableFrom((Class<?>) args[1])) {
                    return (Class<VM>) args[1];
                }
            }
        }
        return (Class<VM>) BaseViewModelMVVM.class;
    }
}
