/*
 * Runs the fragment's screen setup in lifecycle order. onCreate obtains the view model before any
 * view exists, so it belongs to the fragment and outlives view re-creation on the back stack.
 * onCreateView inflates the layout whose id initContentView returns. onViewCreated hands the view
 * model to the layout variable from initVariableId, makes the view lifecycle the binding's owner,
 * and only then calls initData and initViewObservable. onDestroyView unbinds, and each later
 * onCreateView makes a fresh binding for the same view model.
 */
package com.fendarel.mvvmsmart.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Fragment base: creates the view model named by the second type argument, inflates the
 * data-binding layout, binds the view model to the layout variable and then calls initData and
 * initViewObservable.
 */
public abstract class BaseFragmentMVVM<V extends ViewDataBinding, VM extends BaseViewModelMVVM>
        extends Fragment {

    protected V binding;
    protected VM viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When no superclass names a BaseViewModelMVVM subclass as its second type argument, this
        // falls back to BaseViewModelMVVM itself.
        Class<VM> viewModelClass = BaseViewModelMVVM.typeArgumentOf(getClass());
        // Scoped to this fragment, so a new view gets the same instance; the Android factory is
        // needed because view models are built with the Application.
        viewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()))
                .get(viewModelClass);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState),
                container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // binding is set by onCreateView, which always runs before this for a non-null view.
        binding.setVariable(initVariableId(), viewModel);
        // The view lifecycle rather than the fragment's, so LiveData stops updating this binding
        // at onDestroyView while the fragment lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        initData();
        initViewObservable();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            binding.unbind();
        }
    }

    /**
     * The layout id to inflate.
     */
    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                        @Nullable Bundle savedInstanceState);

    /**
     * The BR id of the layout variable that receives the view model.
     */
    public abstract int initVariableId();

    public void initData() {
    }

    public void initViewObservable() {
    }

    public void startActivity(Class<?> clz) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        startActivity(new Intent(requireContext(), clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(requireContext(), clz);
        // With a null bundle the activity starts without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
