/*
 * Matches a screen name against a ScreenTarget's patterns through OperatorPredicate and returns 2
 * on a match, 1 otherwise; a null or empty name gives 1.
 */
package targeting2

import javax.inject.Inject
import targeting.Operator
import targeting.OperatorPredicate
import targeting.Target

class ListMatchRule @Inject constructor() {

    fun apply(target: Target.ScreenTarget, screenName: String?): Int {
        if (screenName.isNullOrEmpty()) {
            return 1
        }

        val predicate = OperatorPredicate(target.operator)



        // NOT_EQUAL needs every pattern to hold, any other operator just one
        return if (target.operator == Operator.NOT_EQUAL) {
            // On an empty pattern list, all is true, so NOT_EQUAL gives 2, while any is false, so
            // every other operator gives 1.
            if (target.screenPatternList.all { predicate.invoke(screenName, it) }) 2 else 1
        } else {
            if (target.screenPatternList.any { predicate.invoke(screenName, it) }) 2 else 1
        }
    }
}
