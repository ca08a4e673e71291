package com.fendarel.severalmedia.bean;

/**
 * Payload of the template calls demoGet/demoPost. Nothing reads its fields.
 */
public class DemoBean {
}
