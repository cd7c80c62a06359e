package com.zalneza.apps.model.pojo;

/**
 * Answer of posting a comment; the app reads none of its fields.
 */
public class PostCommentResponse {
}
