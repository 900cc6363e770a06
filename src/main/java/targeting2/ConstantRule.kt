/*
 * Returns 2 whatever the value, but throws ClassCastException unless target is a MultipleTarget.
 */
package targeting2

import javax.inject.Inject
import targeting.Target

class ConstantRule @Inject constructor(

) {
    fun apply(target: Target, value: Any?): Int {
        target as Target.MultipleTarget
        return 2
    }
}
