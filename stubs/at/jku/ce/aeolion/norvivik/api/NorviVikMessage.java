// Stand-in for the NorviVik platform's message interface, which this repository does not have.
package at.jku.ce.aeolion.norvivik.api;

/**
 * A message exchanged with the NorviVik platform.
 */
public interface NorviVikMessage {

    /**
     * @return the id of the descriptor the message comes from.
     */
    String origin();
}
