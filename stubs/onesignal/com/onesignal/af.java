// Stand-in for the push SDK's received notification: c is its payload, whose e is the push's data.
package com.onesignal;

public class af {
    public final Payload c;

    public af(String data) {
        c = new Payload(data);
    }

    public static class Payload {
        public final String e;

        Payload(String data) {
            e = data;
        }
    }
}
