/*
 * Checks TestApiActivity after login: pressing btn_aliay adds exactly one entry to
 * server.state.orderTokens, while the wxpay and show-dialog buttons create no order and the screen
 * stays on top. The token count is read under the server state's lock while waiting.
 */
package com.melritix.ketang.pay

import com.melritix.ketang.AppTest
import com.melritix.ketang.R
import com.melritix.ketang.ui.testapi.TestApiActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** TestApiActivity (another version's test screen, started by nothing): its "alipay" button only fetches an order token. */
class TestApiScreenTest : AppTest() {

    @Test
    fun alipayButtonFetchesAnOrderTokenAndTheOthersDoNothing() {
        login()
        host.start(intent(TestApiActivity::class.java))
        host.click(R.id.btn_aliay)
        waitFor { synchronized(server.state) { server.state.orderTokens.size == 1 } }
        host.click(R.id.btn_wxpay)
        host.click(R.id.btn_show_dialog)
        // Gives work started by the last two buttons time to reach the server before the counts
        // are checked.
        host.idle(500)
        assertTrue(server.orders.isEmpty())
        assertEquals(1, server.state.orderTokens.size)
        assertTrue(host.top is TestApiActivity)
    }
}
