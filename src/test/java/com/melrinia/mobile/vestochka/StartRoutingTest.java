package com.melrinia.mobile.vestochka;

import static org.junit.Assert.assertNotNull;

import com.melrinia.mobile.vestochka.view.bind.BindDeviceActivity;
import com.melrinia.mobile.vestochka.view.notificationprovider.activity.NotificationProviderActivity;
import com.melrinia.mobile.vestochka.view.pin.SetPinActivity;
import org.junit.Test;

/** Job 1: where the start sends the person. */
public class StartRoutingTest extends AppTest {

    @Test
    public void freshInstallOpensBindScreen() {
        phone.launch();
        assertScreen(BindDeviceActivity.class);
    }

    @Test
    public void boundDeviceWithoutPinOpensSetPin() {
        bind("9001110001");
        assertScreen(SetPinActivity.class);
    }

    @Test
    public void boundDeviceWithPinOpensSenders() {
        bindWithPin("9001110002");
        assertScreen(NotificationProviderActivity.class);
        assertNotNull(screen());
    }
}
