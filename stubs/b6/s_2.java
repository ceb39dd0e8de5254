// Stand-in for Firebase's RemoteMessage.Notification: the title and body.
package b6;

public final class s_2 {
    public final String a;
    public final String b;

    public s_2(String title, String body) {
        this.a = title;
        this.b = body;
    }
}
