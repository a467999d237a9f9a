package com.pelnora.mobile110.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The destinations chosen before, newest first.
 */
public class WalkCarHistory implements Serializable {

	public ArrayList<WalkCarDestination> history;
}
