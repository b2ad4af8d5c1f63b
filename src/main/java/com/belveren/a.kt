/*
 * Declares a nested one-method interface and a string-taking method whose body does nothing.
 */
package com.belveren

class a {
    interface In {
        fun one()
    }

        fun test(string: String) {

    }
}
