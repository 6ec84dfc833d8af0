package com.unity3d.player;

/**
 * Stand-in for Unity's player, which can't be had here: UnitySendMessage delivers a message to
 * the Unity side, here standard output, as "gameObject.method message".
 */
public class UnityPlayer {

    /**
     * Prints always; Unity drops messages to missing GameObjects.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        System.out.println(gameObject + "." + method + " " + message);
    }
}
