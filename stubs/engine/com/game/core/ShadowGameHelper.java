/*
 * Stand-in for the engine's native library, where the game's script runs. Named in
 * robolectric.properties, it takes GameHelper's native methods: it records and logs each call the
 * script would receive, and answers callFunc with what a test has set for that name, else "".
 */
package com.game.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GameHelper.class)
public class ShadowGameHelper {
    private static final String TAG = "script";
    public static final List<String> calls = new ArrayList<>();
    public static final Map<String, String> answers = new HashMap<>();

    @Implementation
    protected static void callLuaFunction(String name, int code, String msg) {
        receive(name + "(" + code + ", " + msg + ")");
    }

    @Implementation
    protected static String callFunc(String name, String functionString, int functionInt,
                                     float functionFloat, String functionLua) {
        receive(name + "(" + functionString + ", " + functionInt + ", " + functionFloat + ", "
                + functionLua + ")");
        return answers.getOrDefault(name, "");
    }

    private static void receive(String call) {
        calls.add(call);
        Log.i(TAG, call);
    }

    /** Forgets the calls and answers of the test before. */
    public static void reset() {
        calls.clear();
        answers.clear();
    }
}
