/*
 * Declares no fields or methods, so Gson maps no JSON keys into it.
 */
package com.garvavia.osamaTahas.models.models;

public class ServicesModel {

}
