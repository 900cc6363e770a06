package repository

import api.ChannelApi
import com.jakewharton.threetenabp.AndroidThreeTen
import di.MoshiConverterFactoryProvider
import di.MoshiModule
import di.MoshiProvider
import logging.RenleraLog
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import targeting.Operator
import targeting.Target

@RunWith(RobolectricTestRunner::class)
class ChannelRepositoryImplTest {
    private val server = MockWebServer()
    private val repository = run {
        // ThreeTen has to be initialised before dates such as mtu_period_start are parsed.
        AndroidThreeTen.init(RuntimeEnvironment.getApplication())
        val moshi = MoshiProvider(MoshiModule()).get()
        val retrofit = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(MoshiConverterFactoryProvider(MoshiModule()) { moshi }.get()).build()
        // Only the channel API is wired, through a Retrofit client that targets the mock server.
        SourceFactory { ChannelApi(retrofit.create(ChannelApi.ChannelService::class.java), RenleraLog(false)) }.get()
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aChannelIsReadAndMapped() {
        // "not equal" with a string array maps to a CountryTarget. A null operator with an empty
        // value maps to a GenericServerSideTarget holding only its id.
        server.enqueue(MockResponse().setBody("""{"id":"ch1","type":"mobile","targeting":{"s1":[
            {"id":"t1","survey_id":"s1","type":"country","operator":"not equal","value":{"v_s_arr":["FR","DE"]}},
            {"id":"t2","survey_id":"s1","type":"visitor_alias","operator":null,"value":{}}]},
            "quota":{"mtu_exceeded":true,"mtu_period_start":"2026-12-01T00:00:00Z","tracking_enabled":false}}"""))

        val channel = repository.fetchChannel("ch1")!!

        // The channel id goes into the request path.
        assertEquals("/channel/ch1", server.takeRequest().path)
        assertEquals("ch1", channel.id)
        assertEquals(listOf(Target.CountryTarget("t1", Operator.NOT_EQUAL, listOf("FR", "DE")), Target.GenericServerSideTarget("t2")), channel.targeting["s1"])
        assertTrue(channel.respondentQuotaExceeded)
        assertFalse(channel.trackingEnabled)
        assertEquals(2026, channel.mtuPeriodStart!!.year)
    }

    @Test
    fun aNetworkFailureGivesNoChannel() {
        // A dropped connection gives null rather than an exception.
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
        assertNull(repository.fetchChannel("ch1"))
    }
}
