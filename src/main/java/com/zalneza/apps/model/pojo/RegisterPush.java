package com.zalneza.apps.model.pojo;

/**
 * Answer of the push registration; the app reads none of its fields.
 */
public class RegisterPush {
}
