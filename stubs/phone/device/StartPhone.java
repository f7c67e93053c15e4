package device;

import android.app.Notification;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the push gateway stand-in on 127.0.0.1 and the app under Robolectric, with a console
 * that plays the phone (one command a line; "help" lists them).
 */
public class StartPhone {
    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        pushgateway.PushGatewayServer server = pushgateway.PushGatewayServer.start(Integer.getInteger("push.gateway.port", 0));
        String gatewayUrl = server.baseUrl();
        System.setProperty("vestochka.api.url", gatewayUrl);
        System.out.println("push gateway stand-in at " + gatewayUrl);
        Result r = new JUnitCore().run(Request.method(Session.class, "run"));
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        server.stop();
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Session {
        @Test
        public void run() throws Exception {
            // Robolectric's sandbox has its own statics: the address comes through the system property.
            Phone phone = new Phone(System.getProperty("vestochka.api.url"), System.out::println).launch();
            File shots = new File("target/screens");
            int shot = 0;
            System.out.print(phone.describe() + "> ");
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                String[] w = line.trim().split("\\s+", 3);
                try {
                    switch (w[0]) {
                        case "": break;
                        case "quit": return;
                        case "screen":
                            phone.settle();
                            System.out.print(phone.describe());
                            if (phone.activity() != null) System.out.println("screenshot: " + phone.screenshot(shots, "screen-" + ++shot).getAbsolutePath());
                            break;
                        case "tap": phone.tap(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0); break;
                        case "longtap": phone.longTap(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0); break;
                        case "type": phone.type(w[1], w.length > 2 ? w[2] : ""); break;
                        case "erase": phone.erase(w[1]); break;
                        case "scroll": phone.scroll(w[1], w.length > 2 && w[2].equals("up")); break;
                        case "launch":
                            // The launcher icon: starts the app when none of its screens is open.
                            if (phone.activity() == null) phone.launch();
                            else System.out.println("the app is open");
                            break;
                        case "menu": phone.menu(w[1]); break;
                        case "back": phone.back(); break;
                        case "finger": phone.finger(); break;
                        case "push": System.out.println("delivered " + phone.push() + " push(es)"); break;
                        case "open": phone.open(Integer.parseInt(w[1])); break;
                        case "notifications":
                            List<Notification> list = phone.notifications();
                            for (int i = 0; i < list.size(); i++) {
                                Notification n = list.get(i);
                                System.out.println(i + ": " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                                        + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
                            }
                            break;
                        default:
                            System.out.println("commands: screen | tap ID [N] | longtap ID [N] | type ID TEXT | menu ID"
                                    + " | erase ID | scroll ID [up]"
                                    + " | back | launch | notifications | open N | push | finger | quit");
                    }
                } catch (Exception | AssertionError e) {
                    System.out.println("error: " + e);
                }
                System.out.print("> ");
            }
        }
    }
}
