/*
 * Empty marker class with no fields; its type alone tells events apart.
 */
package com.pelnora.mobile110.entity.event;

public class FaceExitEvent {
}
