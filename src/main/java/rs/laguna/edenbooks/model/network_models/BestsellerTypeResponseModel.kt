/*
 * Declares an empty class with no fields or members.
 */
package rs.laguna.edenbooks.model.network_models

class BestsellerTypeResponseModel
