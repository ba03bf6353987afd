/*
 * The card that hCardBuilder builds: the root 'hcard' node is a bean of this class, and each
 * factory sets or appends its node's value to one of the properties below.
 */
package org.selmeto.hCard

import groovy.transform.TupleConstructor

class HCard {

    Name n
    String fn
    Geolocation geo

    // the factories append to these, so they start empty
    List orgs = [], tels = [], emails = [], adrs = []

    // set by ListFactory under the node's name
    List titles, mailers, notes, roles, labels, keys, categories, nicknames, sounds, urls, agents, photos

    // set by ValueFactory under the node's name; bday and rev are epoch milliseconds, tz a raw offset
    Long bday, rev
    Integer tz
    String sortString, uid

    @TupleConstructor(defaults = false)
    static class Name {
        String familyName, givenName
        List additionalNames, honorificPrefixes, honorificSuffixes

        /**
         * The formatted name: prefixes, given, additional and family names, suffixes, with null
         * or empty parts left out.
         */
        String toString() {
            (honorificPrefixes + [givenName] + additionalNames + [familyName] + honorificSuffixes).findAll().join(' ')
        }
    }

    @TupleConstructor(defaults = false)
    static class Geolocation {
        double latitude, longitude
    }

    @TupleConstructor(defaults = false)
    static class Organization {
        String name, unit
    }

    @TupleConstructor(defaults = false)
    static class Tel {
        String number
        String[] types
    }

    @TupleConstructor(defaults = false)
    static class Email {
        String address
        String[] types
    }

    @TupleConstructor(defaults = false)
    static class Address {
        List types
        String streetAddress, extendedAddress, locality, postOfficeBox, region, postalCode, countryName
    }
}
