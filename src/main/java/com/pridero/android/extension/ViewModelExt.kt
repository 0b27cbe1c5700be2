/*
 * Obtains view models through the app's single ViewModelFactory instance. They are scoped to the
 * calling activity or fragment or, in the shared variant, to the fragment's activity, so sibling
 * fragments receive the same instance. JvmName twins expose the fragment variants to Java.
 */
package com.pridero.android.extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pridero.android.lifecycle.ViewModelFactory

/**
 * The activity's view model, made by the app's factory
 */
fun <T : ViewModel> FragmentActivity.obtainViewModel(viewModelClass: Class<T>): T =
        ViewModelProvider(this, ViewModelFactory.getInstance()).get(viewModelClass)

/**
 * The fragment's own view model
 */
fun <T : ViewModel> Fragment.obtainViewModel(viewModelClass: Class<T>): T =
        ViewModelProvider(this, ViewModelFactory.getInstance()).get(viewModelClass)

/**
 * Within one owner, repeated calls with the same class return the same instance.
 */
@JvmName("obtainViewModelOf")
fun <T : ViewModel> obtainViewModel(fragment: Fragment, viewModelClass: Class<T>): T = fragment.obtainViewModel(viewModelClass)

/**
 * The view model of the fragment's activity, shared with the activity's other fragments
 */
fun <T : ViewModel> Fragment.obtainSharedViewModel(viewModelClass: Class<T>): T = requireActivity().obtainViewModel(viewModelClass)

/**
 * Throws when the fragment is not attached, because it goes through requireActivity.
 */
@JvmName("obtainSharedViewModelOf")
fun <T : ViewModel> obtainSharedViewModel(fragment: Fragment, viewModelClass: Class<T>): T =
        fragment.obtainSharedViewModel(viewModelClass)
