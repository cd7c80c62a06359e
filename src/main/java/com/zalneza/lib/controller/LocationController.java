/*
 * Declares an empty controller class with no fields or methods.
 */
package com.zalneza.lib.controller;

public class LocationController {

}
