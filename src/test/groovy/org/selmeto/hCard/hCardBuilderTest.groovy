/*
 * Exercises hCardBuilder by building a card from a closure of nodes and checking the resulting
 * HCard's properties. Each test calls build, which runs the root hcard node. assertFailsWith
 * covers the failure case, where a factory's exception reaches the caller wrapped.
 */
package org.selmeto.hCard

import org.joda.time.DateTime
import org.junit.Test

import static org.junit.Assert.assertThrows

class hCardBuilderTest {

    /**
     * The attributes default to an empty map so that most tests can pass only a closure; the root
     * node returns the HCard.
     */
    private static HCard build(Map attributes = [:], Closure nodes) {
        new hCardBuilder().hcard(attributes, nodes)
    }

    /**
     * The failing factory's exception must arrive wrapped in a RuntimeException, with the original
     * kept as its cause.
     */
    private static void assertFailsWith(Class cause, Closure nodes) {
        def e = assertThrows(RuntimeException) { build(nodes) }
        assert e.message.startsWith('Failed to create component for')
        assert cause.isInstance(e.cause)
    }

    @Test
    void rootSetsItsAttributes() {
        assert build(uid: 'u1') {}.uid == 'u1'
    }

    @Test
    void nameSetsNAndFn() {
        def card = build { n(familyName: 'Doe', givenName: 'John', honorificPrefixes: ['Dr.']) }
        assert card.n.familyName == 'Doe' && card.n.givenName == 'John'
        assert card.fn == 'Dr. John Doe'

        // Constructor arguments follow field order: familyName, givenName, additionalNames,
        // honorificPrefixes, honorificSuffixes.
        def name = new HCard.Name('Roe', 'Jane', [], [], ['PhD'])
        card = build { n(name) }
        // The card must keep the very Name instance passed in. fn comes from Name.toString: [] +
        // ['Jane'] + [] + ['Roe'] + ['PhD'] gives 'Jane Roe PhD'.
        assert card.n.is(name) && card.fn == 'Jane Roe PhD'
    }

    @Test
    void geoParsesLatitudeAndLongitude() {
        def location = build { geo(latitude: 1.5, longitude: '2') }.geo
        // The numeric 1.5 and the string '2' both end up as doubles.
        assert location.latitude == 1.5d && location.longitude == 2d
        assertFailsWith(NumberFormatException) { geo(latitude: 'north', longitude: 2) }
    }

    @Test
    void orgsAccumulate() {
        def card = build { org(name: 'Acme', unit: 'Labs'); org(name: 'Other') }
        // An org without a unit keeps null there.
        assert card.orgs*.name == ['Acme', 'Other'] && card.orgs*.unit == ['Labs', null]
    }

    @Test
    void telAndEmailKeepTheirTypes() {
        def card = build {
            tel(number: '+1 555 0100', types: ['work'])
            email(address: 'john@example.org', types: ['home'])
        }
        assert card.tels*.number == ['+1 555 0100'] && card.tels[0].types == ['work'] as String[]
        assert card.emails*.address == ['john@example.org'] && card.emails[0].types == ['home'] as String[]
    }

    @Test
    void addressDefaultsMissingPartsToEmpty() {
        def adr = build { adr(locality: 'Big City', postOfficeBox: '12', types: ['work']) }.adrs[0]
        assert adr.locality == 'Big City' && adr.postOfficeBox == '12' && adr.types == ['work']
        // Missing address parts become empty strings, not null.
        assert [adr.streetAddress, adr.extendedAddress, adr.region, adr.postalCode, adr.countryName].every { it == '' }
    }

    @Test
    void listsHoldUrlsOrPlainValues() {
        def card = build { urls(list: ['http://example.org/']); nicknames(list: ['JD']) }
        assert card.urls == [new URL('http://example.org/')] && card.nicknames == ['JD']
        assertFailsWith(MalformedURLException) { urls(list: ['not a url']) }
    }

    @Test
    void valuesAreConvertedByName() {
        def date = new Date(1000L)
        assert build { bday(value: 5L) }.bday == 5L
        // A Date is stored as its epoch milliseconds, so Date(1000L) gives 1000.
        assert build { bday(value: date) }.bday == 1000L
        assert build { rev(value: new DateTime(2000L)) }.rev == 2000L
        // A date string is not converted, so bday stays null.
        assert build { bday(value: '1970-01-01') }.bday == null
        def card = build { tz(value: 'GMT+02:00'); sortString(value: 'Doe'); uid(value: 'u2') }
        // GMT+02:00 is 2 × 3,600,000 = 7,200,000 milliseconds.
        assert card.tz == 7200000 && card.sortString == 'Doe' && card.uid == 'u2'
    }
}
