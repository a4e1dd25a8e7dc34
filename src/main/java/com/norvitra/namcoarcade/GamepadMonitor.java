/*
 * Counts connected input devices once a second on a background thread that the constructor starts.
 * Joystick-class devices go into gamepadCount and touchscreen devices into joystickCount, and the
 * getters return these fields without locking.
 */
package com.norvitra.namcoarcade;

import android.view.InputDevice;

public class GamepadMonitor {
	int gamepadCount = 0;
	int joystickCount = 0;

	public GamepadMonitor() {
		startMonitoring();
	}

	private boolean isGamepad(InputDevice dev) {
		if (dev == null)
			return false;
		// Clearing the class bits leaves only the source-specific bits, so the device must carry
		// that exact source, not merely share its class; the touchscreen test works the same way.
		if ((dev.getSources() & ~InputDevice.SOURCE_CLASS_MASK & InputDevice.SOURCE_JOYSTICK) != 0)
			return true;
		return false;
	}

	final boolean isTouchscreen(InputDevice dev) {
		if (dev == null)
			return false;
		if ((dev.getSources() & ~InputDevice.SOURCE_CLASS_MASK
				& InputDevice.SOURCE_TOUCHSCREEN) != 0)
			return true;
		return false;
	}

	public void startMonitoring() {
		new Thread(new Runnable() {
			public void run() {
				while (true) {
					int[] devs = InputDevice.getDeviceIds();
					int jc = 0;
					int gc = 0;
					for (int i = 0; i < devs.length; ++i) {
						InputDevice dev = InputDevice.getDevice(devs[i]);
						// A device that matches both tests counts only as a gamepad.
						if (isGamepad(dev))
							gc += 1;
						else if (isTouchscreen(dev))
							jc += 1;
					}
					gamepadCount = gc;
					joystickCount = jc;
					try {
						Thread.sleep(1000);
					} catch (Exception e) {
					}
				}
			}
		}).start();
	}

	public boolean isGamepadDevice(int device_id) {
		return isGamepad(InputDevice.getDevice(device_id));
	}

	public int getGamepadCount() {
		return gamepadCount;
	}

	public int getJoystickCount() {
		return joystickCount;
	}
}
