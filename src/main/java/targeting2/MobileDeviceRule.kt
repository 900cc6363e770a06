/*
 * Returns 2 when a DeviceTarget's device list contains MOBILE and 1 otherwise, ignoring value; any
 * other target throws ClassCastException.
 */
package targeting2

import javax.inject.Inject
import targeting.Device
import targeting.Target

class MobileDeviceRule @Inject constructor() {

    fun apply(target: Target, value: Any?): Int {
        val deviceTarget = target as Target.DeviceTarget
        val containsMobile = Device.MOBILE in deviceTarget.deviceList
        return if (!containsMobile) 1 else 2
    }
}
