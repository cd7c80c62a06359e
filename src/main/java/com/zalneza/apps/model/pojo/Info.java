package com.zalneza.apps.model.pojo;

/**
 * Answer of the info call; the app reads none of its fields.
 */
public class Info {
}
