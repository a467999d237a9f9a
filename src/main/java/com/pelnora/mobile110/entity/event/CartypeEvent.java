/*
 * Event pairing a car type value with its display name, both set once by the constructor.
 */
package com.pelnora.mobile110.entity.event;

public class CartypeEvent {
    public String carType;
    public String name;

    public CartypeEvent(String carType, String name) {
        this.carType = carType;
        this.name = name;
    }

    @Override
    public String toString() {
        // Example: carType "02" with name "x" prints CartypeEvent{carType='02', name='x'}.
        return "CartypeEvent{" +
                "carType='" + carType + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
