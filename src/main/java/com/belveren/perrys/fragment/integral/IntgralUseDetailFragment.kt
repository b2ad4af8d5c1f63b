/*
 * Reuses the whole list and paging logic, changing only the requested type to 0.
 */
package com.belveren.perrys.fragment.integral

class IntgralUseDetailFragment : IntgralGetDetailFragment(){
    override fun loadDataType(): Int {
        return 0
    }
}
