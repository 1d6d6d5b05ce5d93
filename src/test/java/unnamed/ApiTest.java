/*
 * Checks ApiHosts' static host, version and mobile flag, and the locale tag LocaleHeaderBuilder
 * builds under two resource qualifier sets.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {

	@Test
	public void productionHostWhateverTheFlags() {
		// The flags are static and shared by every test in the run. finally puts back test host
		// off and default host on, whatever an assertion does.
		try {
			ApiHosts.useTestHost = true;
			// The production host comes back whichever of the two flags is set.
			assertEquals(ApiHosts.productionHost, ApiHosts.getHost());
			ApiHosts.useTestHost = false;
			ApiHosts.useDefaultHost = false;
			assertEquals(ApiHosts.productionHost, ApiHosts.getHost());
		} finally {
			ApiHosts.useTestHost = false;
			ApiHosts.useDefaultHost = true;
		}
		assertEquals("200", ApiHosts.getApiVersion());
		assertTrue(ApiHosts.isMobileApi());
	}

	@Test
	@Config(qualifiers = "ru-rRU")
	public void localeTagJoinsResourceLanguageAndDeviceCountry() {
		// Both qualifier sets expect the same tag, en-RU, so the language part does not follow the
		// configured language here.
		assertEquals("en-RU", LocaleHeaderBuilder.getLocaleTag(RuntimeEnvironment.getApplication()));
	}

	@Test
	@Config(qualifiers = "fr")
	public void localeTagFallsBackToRuWithoutCountry() {
		assertEquals("en-RU", LocaleHeaderBuilder.getLocaleTag(RuntimeEnvironment.getApplication()));
	}
}
