/*
 * Defines a Groovy builder whose node names are mapped to factories, so nested builder calls
 * produce an hCard object graph. The constructor registers the root 'hcard' node first, then
 * structured, list and value names. Every name is distinct, so no registration replaces another.
 */
package org.selmeto.hCard

import java.util.logging.Logger

import org.selmeto.hCard.factory.factory.AddressFactory
import org.selmeto.hCard.factory.factory.EmailFactory
import org.selmeto.hCard.factory.factory.GeoFactory
import org.selmeto.hCard.factory.factory.ListFactory
import org.selmeto.hCard.factory.factory.NameFactory
import org.selmeto.hCard.factory.factory.OrganizationFactory
import org.selmeto.hCard.factory.factory.TelephoneFactory
import org.selmeto.hCard.factory.factory.ValueFactory

class hCardBuilder extends FactoryBuilderSupport {

    private static final Logger LOG = Logger.getLogger(hCardBuilder.getName())

    hCardBuilder() {
        // The root node uses a bean factory, which creates an HCard and sets the node's attributes
        // as bean properties.
        registerBeanFactory('hcard', HCard.class)

        registerClasses()
        registerLists()
        registerSingleValues()
    }

    /**
     * Each structured property name is bound to its own dedicated factory type.
     */
    void registerClasses() {
      registerFactory('n', new NameFactory())
      registerFactory('geo', new GeoFactory())
      registerFactory('org', new OrganizationFactory())
      registerFactory('tel', new TelephoneFactory())
      registerFactory('email', new EmailFactory())
      registerFactory('adr', new AddressFactory())
    }

    /**
     * All twelve names use ListFactory, but each gets a separate instance rather than sharing one.
     */
    void registerLists() {
        registerFactory('titles', new ListFactory())
        registerFactory('mailers', new ListFactory())
        registerFactory('notes', new ListFactory())
        registerFactory('roles', new ListFactory())
        registerFactory('labels', new ListFactory())
        registerFactory('keys', new ListFactory())
        registerFactory('categories', new ListFactory())
        registerFactory('nicknames', new ListFactory())
        registerFactory('sounds', new ListFactory())
        registerFactory('urls', new ListFactory())
        registerFactory('agents', new ListFactory())
        registerFactory('photos', new ListFactory())
    }

    /**
     * These five names each get their own ValueFactory instance.
     */
    void registerSingleValues() {
        registerFactory('bday', new ValueFactory())
        registerFactory('tz', new ValueFactory())
        registerFactory('rev', new ValueFactory())
        registerFactory('sortString', new ValueFactory())
        registerFactory('uid', new ValueFactory())
    }
}
