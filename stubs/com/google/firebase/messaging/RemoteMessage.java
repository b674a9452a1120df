// Stand-in for a Firebase Cloud Messaging message: not the real client. A notification message with a title
// and body; a run or test builds one with new RemoteMessage(title, body).
package com.google.firebase.messaging;

public class RemoteMessage {
    private final Notification notification;

    public RemoteMessage(String title, String body) {
        notification = new Notification(title, body);
    }

    public Notification getNotification() {
        // Never null here, unlike the real client, which gives null for data-only messages.
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        private Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
