package com.pelnora.util;

public enum LocationResult {

    Succeed,
    Error;
}
