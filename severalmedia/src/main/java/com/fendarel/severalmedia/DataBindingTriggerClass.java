package com.fendarel.severalmedia;

/**
 * 此类用于触发DataBinding生成所需的辅助类
 */
public class DataBindingTriggerClass {}
