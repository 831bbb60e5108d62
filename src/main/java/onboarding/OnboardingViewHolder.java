/*
 * Holds one onboarding row and keeps its binding, so onBindViewHolder can reach the image,
 * animation and title views.
 */
package onboarding;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ContainerBinding;

public final class OnboardingViewHolder extends RecyclerView.ViewHolder {
    public final ContainerBinding binding;

    public OnboardingViewHolder(ContainerBinding binding) {
        super(binding.asConstraintLayout());
        this.binding = binding;

    }
}
