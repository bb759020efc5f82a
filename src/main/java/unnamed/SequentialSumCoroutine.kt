package unnamed

// Runs the pre-step, the main step and the post-step of [owner] in turn and combines their results
class SequentialSumCoroutine(
    private val owner: tr1,
) : suspend (kn2) -> kn2 {

    /**
     * The result combines value with the second and third results; the first result only feeds the
     * main and post steps.
     */
    override suspend fun invoke(input: kn2): kn2 {
        val value = input.a
        val first = owner.f.h(input)
        val firstValue = first.a
        val subSum = kn2.d(value, firstValue)
        val second = owner.a(kn2(subSum))
        val secondValue = second.a
        val third = owner.f.g(
            kn2(kn2.d(subSum, secondValue)),
            second,
        )
        val thirdValue = third.a
        return kn2(
            kn2.d(
                value,
                kn2.d(secondValue, thirdValue),
            )
        )
    }
}
