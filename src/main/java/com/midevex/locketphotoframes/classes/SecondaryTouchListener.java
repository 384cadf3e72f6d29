/*
 * Shares all gesture state with PrimaryTouchListener, but a touch through it sets
 * EditorState.touchMode to 2.
 */
package com.midevex.locketphotoframes.classes;

/**
 * The same gestures for the second photo, which it marks as the one the effects apply to.
 */
public class SecondaryTouchListener extends PrimaryTouchListener {

    public SecondaryTouchListener() {
        super(2);
    }
}
