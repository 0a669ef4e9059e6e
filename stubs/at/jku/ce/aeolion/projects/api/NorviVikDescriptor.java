// Stand-in for the NorviVik platform's project descriptor, which this repository does not have.
package at.jku.ce.aeolion.projects.api;

/**
 * Describes the NorviVik project on the platform.
 */
public final class NorviVikDescriptor {

    private NorviVikDescriptor() {

    }

    /**
     * @return the descriptor's id.
     */
    public static String id() {
        return "NorviVik";
    }
}
