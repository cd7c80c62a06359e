/*
 * Empty class with no fields or methods, so only its type carries meaning.
 */
package com.zalneza.apps.model.pojo;

public class OnPopulateNewsListSubscriber {
}
