package com.fendarel.mvvmsmart.base;

/**
 * Base of the app's models (the classes that make the HTTP calls for a view model).
 */
public class BaseModelMVVM {
}
