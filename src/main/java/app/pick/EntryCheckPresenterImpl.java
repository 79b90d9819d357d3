package app.pick;

import base.BasePresenter;
import data.ParkingRepository;

public final class EntryCheckPresenterImpl extends BasePresenter<EntryCheckView> implements EntryCheckPresenter {
    private final ParkingRepository repository;

    public EntryCheckPresenterImpl(ParkingRepository repository, EntryCheckView view) {
        super(view);
        this.repository = repository;
    }

    @Override
    public final void checkEntry() {
        // The entry check is marked done first; the view may be detached, so it is checked for
        // null before being notified.
        repository.localUser().markEntryChecked();
        
        EntryCheckView view = getView();
        if (view != null) {
            view.showCheckComplete();
        }
    }
}
