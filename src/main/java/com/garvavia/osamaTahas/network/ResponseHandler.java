/*
 * Declares an empty generic class with no fields or methods.
 */
package com.garvavia.osamaTahas.network;

public class ResponseHandler<T> {
}
