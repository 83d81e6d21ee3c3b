/*
 * Reads Android system properties by reflection on the hidden android.os.SystemProperties class
 * and its get(String) method. The lazily created singleton looks up the class and method once in
 * its constructor and stores the Method in a static field, which getProperty invokes. A failed
 * lookup is logged through DebugLog and leaves the method null, in which case getProperty returns
 * "".
 */
package com.privirel.utils;

import com.privirel.offline.DebugLog;

import java.lang.reflect.Method;

public class SystemProperties {
	private static final String TAG = SystemProperties.class.getSimpleName();
	private static SystemProperties instance;
	private static Method getMethod;

	private SystemProperties() {
		Class mSysPropertiesCalss = loadClass2("android.os.SystemProperties");
		getMethod = findGetMethod(mSysPropertiesCalss);
	}

	private Class loadClass2(String name) {
		Class clazz = null;

		try {
			clazz = Class.forName(name);
		} catch (ClassNotFoundException localException) {
			reportError(localException);
		}

		// Falls back to the system class loader when Class.forName fails.
		if (clazz == null) {
			try {
				clazz = ClassLoader.getSystemClassLoader().loadClass(name);
			} catch (ClassNotFoundException localException) {
				reportError(localException);
			}
		}

		return clazz;
	}

	public static SystemProperties getInstance() {
		if (instance == null)
			synchronized(SystemProperties.class) {
				if (instance == null)
					instance = new SystemProperties();
			}
		return instance;
	}

	private Method findGetMethod(Class mSysPropClz) {
		Method m = null;

		if (mSysPropClz != null) {
			try {
				m = mSysPropClz.getMethod("get", new Class[] { String.class });
			} catch (Exception e) {
				reportError(e);
			}
		}
		return m;
	}

	public final String getProperty(String key) {
		if (key == null) {
			return "";
		}

		try {
			// The receiver is null because get is static. A null key, a null result or any
			// exception gives "", and other values are trimmed.
			String value = getMethod != null ? (String) getMethod.invoke(null, new Object[] { key }) : null;

			if (value != null)
				return value.trim();
		} catch (Exception localException) {
		}
		return "";
	}

	private void reportError(Exception e) {
		// Only the exception message is logged.
		DebugLog.logError(TAG, e.getMessage());
	}
}
