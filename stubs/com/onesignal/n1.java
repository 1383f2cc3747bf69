// Stand-in for the OneSignal push SDK, under the obfuscated name the app calls (the SDK versions
// with this builder need libraries that are not served): no push server is reached. The builder
// keeps the app's handlers; deliver() and open() hand a push, with its data, to them as the SDK
// does when a push arrives or is tapped.
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public final class n1 {
    public enum b0 { None, InAppAlert, Notification }

    /** A push as the handlers get it: title, body and the sender's custom data. */
    public static final class Push {
        public final String title;
        public final String body;
        public final JSONObject data;

        public Push(String title, String body, JSONObject data) {
            this.title = title;
            this.body = body;
            this.data = data;
        }
    }

    public interface ReceivedHandler {
        void received(Push push);
    }

    public interface OpenedHandler {
        void opened(Push push);
    }

    private static ReceivedHandler receivedHandler;
    private static OpenedHandler openedHandler;

    private n1() {
    }

    public static p o(Context context) {
        return new p();
    }

    public static final class p {
        private ReceivedHandler received;
        private OpenedHandler opened;

        public p a(b0 inFocusDisplaying) {
            // The display mode is ignored here; the SDK uses it to choose how a push shows while
            // the app is open.
            return this;
        }

        public p a(ReceivedHandler handler) {
            received = handler;
            return this;
        }

        public p a(OpenedHandler handler) {
            opened = handler;
            return this;
        }

        public p a(boolean unsubscribeWhenNotificationsAreDisabled) {
            // Ignored here; the SDK would unsubscribe the device when notifications are turned
            // off.
            return this;
        }

        /** Starts the SDK with the handlers given so far. */
        public void a() {
            receivedHandler = received;
            openedHandler = opened;
        }
    }

    public static void deliver(Push push) {
        if (receivedHandler != null) receivedHandler.received(push);
    }

    public static void open(Push push) {
        if (openedHandler != null) openedHandler.opened(push);
    }
}
