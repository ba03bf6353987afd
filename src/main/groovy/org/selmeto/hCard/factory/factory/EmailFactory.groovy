/*
 * Creates HCard.Email nodes for a FactoryBuilderSupport builder, reusing an Email passed as the
 * value or building one from attributes, and appends each node to its parent's emails.
 */
package org.selmeto.hCard.factory.factory

import org.selmeto.hCard.HCard

class EmailFactory extends AbstractFactory {

  def newInstance( FactoryBuilderSupport builder, def name, def value, Map attributes ) {
    def email
    if ( FactoryBuilderSupport.checkValueIsType( value, name, HCard.Email ) ) {
      email = value
    } else {
      // Removing these attributes consumes them, so the builder does not later try to set them as
      // properties on the Email.
      email = new HCard.Email( attributes.remove( 'address' ), attributes.remove( 'types' ) as String[] )
    }
    email
  }
  
  void setParent( FactoryBuilderSupport builder, def parent, def child ) {
    parent.emails.add( child )
  }
}
