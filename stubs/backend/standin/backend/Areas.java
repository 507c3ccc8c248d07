// Stand-in for the clinic's backend servers: the feature areas the server answers, one class each.
// A new area is one new class plus one line here.
package standin.backend;

import java.util.Arrays;
import java.util.List;

final class Areas {
    private Areas() {
    }

    static List<BackendServer.Area> all() {
        return Arrays.asList(
                new StartArea(),
                new SessionArea(),
                new ClinicArea(),
                new PatientArea(),
                new GroupArea(),
                new EducationArea(),
                new MassArea(),
                new ConversationArea(),
                new ChatArea(),
                new HistoryArea(),
                new PhraseArea(),
                new CheckArea(),
                new ClinicSettingsArea(),
                new PharmacyArea(),
                new PrescriptionArea(),
                new WesternArea(),
                new HerbsArea(),
                new PrePrescriptionArea(),
                new MedicationSuggestionArea(),
                new CollaborationArea(),
                new LiveArea(),
                new FileArea(),
                new DoctorArea(),
                new AuthArea()
        );
    }
}
