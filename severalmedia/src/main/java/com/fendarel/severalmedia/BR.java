package com.fendarel.severalmedia;

/**
 * Ids of the data-binding variables of this module's layouts, as the data binding compiler
 * numbers them. The binding classes and DataBinderMapperImpl.InnerBrLookup use the same numbers.
 */
public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int layoutManager = 2;

  public static final int presenter = 3;

  public static final int viewModel = 4;

  public static final int viewMole = 5;
}
