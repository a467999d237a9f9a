/*
 * Holds the first three entries of a split plate number and its index; parts needs at least three
 * elements, and extras are ignored.
 */
package com.pelnora.mobile110.viewmodel;

class PlateNumberParts {
    String firstPart;
    String secondPart;
    String thirdPart;
    int index;

    PlateNumberParts(String[] parts, int index) {
        firstPart = parts[0];
        secondPart = parts[1];
        thirdPart = parts[2];
        this.index = index;
    }
}
