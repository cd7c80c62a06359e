package com.zalneza.apps.model.pojo;

/**
 * Body of the comment fetch call; it carries no fields yet.
 */
public class CommentRequestBody {
}
